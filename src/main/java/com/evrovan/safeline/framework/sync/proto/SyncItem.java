/*
 * Hand-written lite protobuf message for one sync item. PARSER reads the four fields from the wire
 * into a Builder, and buildPartial copies the builder's fields into a new SyncItem. writeTo and
 * getSerializedSize emit the same four fields, and isInitialized is always true because every
 * field has a default.
 */
package com.evrovan.safeline.framework.sync.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * One synced item: {string id = 1; bytes data = 2; int64 timestamp = 3; int32 operation = 4}.
 */
public final class SyncItem extends GeneratedMessageLite {

	public static final Parser<SyncItem> PARSER = new AbstractParser<SyncItem>() {
		@Override
		public SyncItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
				throws InvalidProtocolBufferException {
			Builder builder = newBuilder();
			try {
				// readTag returns 0 at the end of input, which ends the loop.
				for (int tag; (tag = input.readTag()) != 0; ) {
					switch (tag) {
						// A tag is the field number shifted left 3 plus the wire type: 10 and 18
						// are fields 1 and 2 length-delimited, 24 and 32 are fields 3 and 4 as
						// varints.
						case 10: builder.setId(input.readString()); break;
						case 18: builder.setData(input.readBytes()); break;
						case 24: builder.setTimestamp(input.readInt64()); break;
						case 32: builder.setOperation(input.readInt32()); break;
						default:
							// Unknown fields are skipped and dropped; skipField returns false on
							// an end-group tag, which stops parsing with what was read so far.
							if (!input.skipField(tag)) {
								return builder.buildPartial();
							}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partly built message travels on the exception, so a caller can recover the
				// fields read before the error.
				throw e.setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(builder.buildPartial());
			}
			return builder.buildPartial();
		}
	};
	/**
	 * The default instance is built from a fresh builder, so every field has its default value.
	 */
	private static final SyncItem defaultInstance = new Builder().buildPartial();

	private String id = "";
	private ByteString data = ByteString.EMPTY;
	private long timestamp;
	private int operation;

	private SyncItem(Builder builder) {
		super(builder);
	}

	public String getId() {
		return id;
	}

	public ByteString getData() {
		return data;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getOperation() {
		return operation;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Every field is written even at its default, so the default item takes 8 bytes: a tag
		// plus a zero length or a zero value for each field.
		output.writeString(1, id);
		output.writeBytes(2, data);
		output.writeInt64(3, timestamp);
		output.writeInt32(4, operation);
	}

	@Override
	public int getSerializedSize() {
		// Must stay in step with writeTo; each compute call counts both the tag and the value that
		// writeTo writes.
		return CodedOutputStream.computeStringSize(1, id) + CodedOutputStream.computeBytesSize(2, data)
				+ CodedOutputStream.computeInt64Size(3, timestamp) + CodedOutputStream.computeInt32Size(4, operation);
	}

	@Override
	public boolean isInitialized() {
		return true;
	}

	@Override
	public SyncItem getDefaultInstanceForType() {
		return defaultInstance;
	}

	@Override
	public Parser<SyncItem> getParserForType() {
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

	public static final class Builder extends GeneratedMessageLite.Builder<SyncItem, Builder> {
		private String id = "";
		private ByteString data = ByteString.EMPTY;
		private long timestamp;
		private int operation;

		public Builder setId(String value) {
			id = value;
			return this;
		}

		public Builder setData(ByteString value) {
			data = value;
			return this;
		}

		public Builder setTimestamp(long value) {
			timestamp = value;
			return this;
		}

		public Builder setOperation(int value) {
			operation = value;
			return this;
		}

		@Override
		public Builder mergeFrom(SyncItem other) {
			// Overwrites every field with the other item's value, defaults included, instead of
			// merging only fields that were set.
			return setId(other.id).setData(other.data).setTimestamp(other.timestamp).setOperation(other.operation);
		}

		@Override
		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
			return mergeFrom(PARSER.parsePartialFrom(input, registry));
		}

		@Override
		public SyncItem getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public boolean isInitialized() {
			return true;
		}

		@Override
		public SyncItem build() {
			// Same as buildPartial, since no field is required.
			return buildPartial();
		}

		@Override
		public SyncItem buildPartial() {
			SyncItem item = new SyncItem(this);
			item.id = id;
			item.data = data;
			item.timestamp = timestamp;
			item.operation = operation;
			return item;
		}
	}
}
