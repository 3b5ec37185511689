/*
 * Hand-written lite protobuf message for the server's answer for one key. PARSER fills a Builder
 * field by field and nests SyncItem.PARSER for each item; buildPartial then copies the builder
 * into a new SyncResult. writeTo and getSerializedSize emit the same fields: key and status
 * always, and version only when hasVersion is set, so a version set to 0 is still sent while an
 * unset one is left out.
 */
package com.evrovan.safeline.framework.sync.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The server's answer for one key: {string key = 1; string status = 2 ("ok" or "need update");
 * optional int64 version = 3; repeated SyncItem items = 4}.
 */
public final class SyncResult extends GeneratedMessageLite {

	public static final Parser<SyncResult> PARSER = new AbstractParser<SyncResult>() {
		@Override
		public SyncResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
				throws InvalidProtocolBufferException {
			Builder builder = newBuilder();
			try {
				for (int tag; (tag = input.readTag()) != 0; ) {
					switch (tag) {
						// 10, 18, 24 and 34 are fields 1 to 4 with wire types 2, 2, 0 and 2; items
						// are length-delimited, like the strings.
						case 10: builder.setKey(input.readString()); break;
						case 18: builder.setStatus(input.readString()); break;
						case 24: builder.setVersion(input.readInt64()); break;
						// Each tag-34 entry parses one SyncItem from its length-prefixed bytes, so
						// items keep their order on the wire.
						case 34: builder.addItems(input.readMessage(SyncItem.PARSER, registry)); break;
						default:
							// Unknown fields are skipped; a false return, for an end-group tag,
							// stops early and keeps the fields read so far.
							if (!input.skipField(tag)) {
								return builder.buildPartial();
							}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches what was parsed so far to the error.
				throw e.setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
	};
	private static final SyncResult defaultInstance = new Builder().buildPartial();

	private String key = "";
	private String status = "";
	/**
	 * Presence is tracked apart from the value, because 0 is both the default and a real version.
	 */
	private boolean hasVersion;
	private long version;
	/**
	 * Stays empty until buildPartial replaces it with an unmodifiable copy of the builder's items.
	 */
	private List<SyncItem> items = Collections.emptyList();

	private SyncResult(Builder builder) {
		super(builder);
	}

	public String getKey() {
		return key;
	}

	public String getStatus() {
		return status;
	}

	public boolean hasVersion() {
		return hasVersion;
	}

	public long getVersion() {
		return version;
	}

	public List<SyncItem> getItemsList() {
		return items;
	}

	public int getItemsCount() {
		return items.size();
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		output.writeString(1, key);
		output.writeString(2, status);
		if (hasVersion) {
			output.writeInt64(3, version);
		}
		// Writes one tag-4 entry per item, in list order, matching how PARSER adds them back.
		for (SyncItem item : items) {
			output.writeMessage(4, item);
		}
	}

	@Override
	public int getSerializedSize() {
		// Must match writeTo field for field, including the hasVersion check, or the reported size
		// and the bytes written would differ.
		int size = CodedOutputStream.computeStringSize(1, key) + CodedOutputStream.computeStringSize(2, status);
		if (hasVersion) {
			size += CodedOutputStream.computeInt64Size(3, version);
		}
		for (SyncItem item : items) {
			size += CodedOutputStream.computeMessageSize(4, item);
		}
		return size;
	}

	@Override
	public boolean isInitialized() {
		return true;
	}

	@Override
	public SyncResult getDefaultInstanceForType() {
		return defaultInstance;
	}

	@Override
	public Parser<SyncResult> getParserForType() {
		return PARSER;
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	@Override
	public Builder toBuilder() {
		return newBuilder().mergeFrom(this);
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder extends GeneratedMessageLite.Builder<SyncResult, Builder> {
		private String key = "";
		private String status = "";
		private boolean hasVersion;
		private long version;
		private final List<SyncItem> items = new ArrayList<SyncItem>();

		public Builder setKey(String value) {
			key = value;
			return this;
		}

		public Builder setStatus(String value) {
			status = value;
			return this;
		}

		public Builder setVersion(long value) {
			// Any version set here, 0 included, is marked present.
			hasVersion = true;
			version = value;
			return this;
		}

		public Builder addItems(SyncItem value) {
			items.add(value);
			return this;
		}

		@Override
		public Builder mergeFrom(SyncResult other) {
			// Key and status are always overwritten, version only when the other result has one,
			// and items are appended.
			setKey(other.key).setStatus(other.status);
			if (other.hasVersion) {
				setVersion(other.version);
			}
			items.addAll(other.items);
			return this;
		}

		@Override
		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
			return mergeFrom(PARSER.parsePartialFrom(input, registry));
		}

		@Override
		public SyncResult getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public boolean isInitialized() {
			return true;
		}

		@Override
		public SyncResult build() {
			return buildPartial();
		}

		@Override
		public SyncResult buildPartial() {
			SyncResult result = new SyncResult(this);
			result.key = key;
			result.status = status;
			result.hasVersion = hasVersion;
			result.version = version;
			// Copying before wrapping keeps later addItems calls on this builder out of results
			// already built.
			result.items = Collections.unmodifiableList(new ArrayList<SyncItem>(items));
			return result;
		}
	}
}
