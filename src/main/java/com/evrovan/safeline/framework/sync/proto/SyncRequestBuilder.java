/*
 * Accumulates a SyncRequest's key, version and items, then copies them into a new SyncRequest.
 * bitField0 records which fields were set: bit 1 for the key and bit 2 for the version. build
 * throws when the built request's own isInitialized fails, while buildPartial never checks.
 */
package com.evrovan.safeline.framework.sync.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a SyncRequest: its key, its version and its items.
 */
public final class SyncRequestBuilder extends GeneratedMessageLite.Builder<SyncRequest, SyncRequestBuilder>
		implements SyncRequestOrBuilder {

	private int bitField0;
	private Object key = "";
	private Object version = "";
	private List<SyncItem> items = new ArrayList<SyncItem>();

	static SyncRequestBuilder create() {
		return new SyncRequestBuilder();
	}

	public SyncRequestBuilder setKey(String value) {
		bitField0 |= 1;
		key = value;
		return this;
	}

	public SyncRequestBuilder setVersion(String value) {
		bitField0 |= 2;
		version = value;
		return this;
	}

	public SyncRequestBuilder addAllItems(Iterable<SyncItem> values) {
		for (SyncItem item : values) {
			// Appends items, so calling this twice keeps both lists, in order.
			items.add(item);
		}
		return this;
	}

	@Override
	public SyncRequestBuilder mergeFrom(SyncRequest other) {
		// Only fields that are set on the other request override this builder's; its items are
		// appended after the existing ones.
		if (other.hasKey()) {
			bitField0 |= 1;
			key = other.key;
		}
		if (other.hasVersion()) {
			bitField0 |= 2;
			version = other.version;
		}
		items.addAll(other.items);
		return this;
	}

	@Override
	public SyncRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
		try {
			return mergeFrom(SyncRequest.PARSER.parsePartialFrom(input, registry));
		} catch (InvalidProtocolBufferException e) {
			// Fields read before the error are still merged before the exception is rethrown, so
			// this builder keeps the partial request.
			if (e.getUnfinishedMessage() != null) {
				mergeFrom((SyncRequest) e.getUnfinishedMessage());
			}
			throw e;
		}
	}

	@Override
	public SyncRequest getDefaultInstanceForType() {
		return SyncRequest.getDefaultInstance();
	}

	@Override
	public boolean isInitialized() {
		// Set by setKey or by merging a request that has a key; the version and items play no
		// part.
		return (bitField0 & 1) == 1;
	}

	@Override
	public SyncRequest build() {
		SyncRequest result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	@Override
	public SyncRequest buildPartial() {
		SyncRequest result = new SyncRequest(this);
		result.bitField0 = bitField0;
		result.key = key;
		result.version = version;
		// Copied and then wrapped as unmodifiable, so later additions on this builder leave an
		// already built request unchanged.
		result.items = Collections.unmodifiableList(new ArrayList<SyncItem>(items));
		return result;
	}
}
