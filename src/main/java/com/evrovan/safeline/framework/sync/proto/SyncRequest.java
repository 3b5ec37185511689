/*
 * Protobuf lite message with a required key, an optional version and a repeated list of SyncItem
 * messages. Parsing reads tags until end of input and keeps unrecognised fields as raw bytes,
 * which writeTo appends back unchanged. bitField0 tracks whether key and version are present.
 * Those string fields hold a String or a ByteString and become a ByteString on first read. The
 * initialization check and the serialized size are each computed once and cached.
 */
package com.evrovan.safeline.framework.sync.proto;

import com.google.protobuf.ByteString;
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

public final class SyncRequest extends GeneratedMessageLite implements SyncRequestOrBuilder
{
	/**
	 * Used only for the default instance, whose fields the static block fills afterwards.
	 */
	private SyncRequest(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = ByteString.EMPTY;
	}

	private void initFields() {
		this.key = "";
		this.version = "";
		this.items = Collections.emptyList();
	}

	/**
	 * Used by the builder; both caches start at -1, meaning not yet computed.
	 */
	SyncRequest(GeneratedMessageLite.Builder builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = builder.getUnknownFields();
	}

	SyncRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.initFields();
		int mutableBits = 0;
		ByteString.Output unknownFieldsOutput = ByteString.newOutput();
		CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
		boolean done = false;

		try {
			while (!done) {
				// A tag is the field number shifted left three bits, ORed with the wire type. So
				// 10 = (1<<3)|2 is field 1 length-delimited, 18 is field 2, 26 is field 3, and 0
				// marks end of input.
				int tag = input.readTag();
				ByteString bytes;
				switch(tag) {
					case 0:
						done = true;
						break;
					case 10:
						bytes = input.readBytes();
						this.bitField0 |= 1;
						this.key = bytes;
						break;
					case 18:
						bytes = input.readBytes();
						this.bitField0 |= 2;
						this.version = bytes;
						break;
					case 26:
						// Bit 4 of mutableBits records that items now holds a fresh ArrayList, so
						// the shared empty list from initFields is never appended to.
						if((mutableBits & 4) != 4) {
							this.items = new ArrayList();
							mutableBits |= 4;
						}

						this.items.add(input.readMessage(SyncItem.PARSER, extensionRegistry));
						break;
					default:
						// Unknown fields are copied into unknownFieldsOutput, and a false return
						// stops parsing.
						if(!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
							done = true;
						}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly parsed message so callers can see what was read before the
			// error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
		} finally {
			// Runs even when parsing fails, so a partial message also gets an immutable items list
			// and its unknown bytes.
			if((mutableBits & 4) == 4) {
				this.items = Collections.unmodifiableList(this.items);
			}

			try {
				unknownFieldsCodedOutput.flush();
			} catch (IOException e) {
				;
			} finally {
				this.unknownFields = unknownFieldsOutput.toByteString();
			}

			this.makeExtensionsImmutable();
		}

	}

	public static SyncRequest getDefaultInstance() {
		return defaultInstance;
	}

	public SyncRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	public SyncRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	@Override
	public Parser<SyncRequest> getParserForType() {
		return PARSER;
	}

	public boolean hasKey() {
		return (this.bitField0 & 1) == 1;
	}

	/**
	 * Caches the UTF-8 bytes back into the field, so later reads and size computation reuse the
	 * same ByteString.
	 */
	public ByteString getKey() {
		Object value = this.key;
		if(value instanceof String) {
			String str = (String)value;
			ByteString bytes = ByteString.copyFromUtf8(str);
			this.key = bytes;
			return bytes;
		} else {
			return (ByteString)value;
		}
	}

	public boolean hasVersion() {
		return (this.bitField0 & 2) == 2;
	}

	public ByteString getVersion() {
		Object value = this.version;
		if(value instanceof String) {
			String str = (String)value;
			ByteString bytes = ByteString.copyFromUtf8(str);
			this.version = bytes;
			return bytes;
		} else {
			return (ByteString)value;
		}
	}

	public List<SyncItem> getItemsList() {
		return this.items;
	}

	public int getItemsCount() {
		return this.items.size();
	}

	@Override
	public final boolean isInitialized() {
		// -1 means not checked yet, 0 false, 1 true; only a missing key makes the message
		// uninitialized.
		byte initialized = this.memoizedIsInitialized;
		if(initialized == 1) {
			return true;
		} else if(initialized == 0) {
			return false;
		} else if(!this.hasKey()) {
			this.memoizedIsInitialized = 0;
			return false;
		} else {
			this.memoizedIsInitialized = 1;
			return true;
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills memoizedSerializedSize before writing; the returned value is not used here.
		this.getSerializedSize();
		if((this.bitField0 & 1) == 1) {
			output.writeBytes(1, this.getKey());
		}

		if((this.bitField0 & 2) == 2) {
			output.writeBytes(2, this.getVersion());
		}

		for(int index = 0; index < this.items.size(); ++index) {
			output.writeMessage(3, this.items.get(index));
		}

		output.writeRawBytes(this.unknownFields);
	}

	@Override
	public int getSerializedSize() {
		// Example: a key "ab" alone costs 1 tag byte, 1 length byte and 2 data bytes, so 4, which
		// later calls return from the cache.
		int size = this.memoizedSerializedSize;
		if(size != -1) {
			return size;
		} else {
			size = 0;
			if((this.bitField0 & 1) == 1) {
				size += CodedOutputStream.computeBytesSize(1, this.getKey());
			}

			if((this.bitField0 & 2) == 2) {
				size += CodedOutputStream.computeBytesSize(2, this.getVersion());
			}

			for(int index = 0; index < this.items.size(); ++index) {
				size += CodedOutputStream.computeMessageSize(3, this.items.get(index));
			}

			size += this.unknownFields.size();
			this.memoizedSerializedSize = size;
			return size;
		}
	}

	public static SyncRequestBuilder newBuilder() {
		return SyncRequestBuilder.create();
	}

	public static SyncRequestBuilder newBuilder(SyncRequest prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public SyncRequestBuilder toBuilder() {
		return newBuilder(this);
	}

	int bitField0;
	Object key;
	Object version;
	List<SyncItem> items;
	private byte memoizedIsInitialized;
	private int memoizedSerializedSize;

	public static Parser<SyncRequest> PARSER = new SyncRequestParser();
	final ByteString unknownFields;
	/**
	 * Built with the no-init constructor, so its fields are set in the static block below.
	 */
	private static final SyncRequest defaultInstance = new SyncRequest(true);

	static {
		defaultInstance.initFields();
	}
}
