package com.evrovan.safeline.framework.sync.proto;

import com.a.b.g;
import com.a.b.i;
import com.a.b.j;
import com.a.b.l;
import com.a.b.n;
import com.a.b.o;
import com.a.b.p;
import com.a.b.r;
import com.a.b.z;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncRequest extends o implements SyncRequestOrBuilder
{
	/**
	 * Builds the shared default instance; its fields are filled later by initFields in the static
	 * block.
	 */
	private SyncRequest(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = g.a;
	}

	private void initFields() {
		this.key = "";
		this.version = "";
		this.items = Collections.emptyList();
	}

	private SyncRequest(p builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = builder.c();
	}

	/**
	 * Parses fields until tag 0 or until an unrecognised tag's handling returns false. The finally
	 * block runs even when parsing throws, so a partly parsed message still gets a read-only items
	 * list and its unknown fields.
	 */
	private SyncRequest(j input, n extensionRegistry) throws r {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.initFields();
		int mutableBits = 0;
		i unknownFieldsOutput = g.h();
		l unknownFieldsCodedOutput = l.a(unknownFieldsOutput);
		boolean done = false;

		try {
			while (!done) {
				int tag = input.a();
				g bytes;
				switch(tag) {
					case 0:
						done = true;
						break;
					// Tag 10 is field 1 with wire type 2 (1<<3|2). Tags 18 and 26 are fields 2 and
					// 3 the same way.
					case 10:
						bytes = input.d();
						this.bitField0 |= 1;
						this.key = bytes;
						break;
					case 18:
						bytes = input.d();
						this.bitField0 |= 2;
						this.version = bytes;
						break;
					case 26:
						// The list is replaced by a fresh ArrayList on the first field-3 entry
						// only, so the shared empty list from initFields is never written to.
						if((mutableBits & 4) != 4) {
							this.items = new ArrayList();
							mutableBits |= 4;
						}

						this.items.add(input.a(SyncResult.PARSER, extensionRegistry));
						break;
					default:
						if(!this.a(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
							done = true;
						}
				}
			}
		} catch (r e) {
			throw e.a(this);
		} catch (IOException e) {
			throw (new r(e.getMessage())).a(this);
		} finally {
			if((mutableBits & 4) == 4) {
				this.items = Collections.unmodifiableList(this.items);
			}

			try {
				unknownFieldsCodedOutput.a();
			} catch (IOException e) {
				;
			} finally {
				this.unknownFields = unknownFieldsOutput.a();
			}

			this.c();
		}

	}

	public static SyncRequest getDefaultInstance() {
		return defaultInstance;
	}

	public boolean hasKey() {
		return (this.bitField0 & 1) == 1;
	}

	/**
	 * The key field holds either a String or the converted value. The first call converts and
	 * stores the result back, so later calls return the stored value. getVersion works the same
	 * way.
	 */
	public g getKey() {
		Object value = this.key;
		if(value instanceof String) {
			String str = (String)value;
			g bytes = g.a(str);
			this.key = bytes;
			return bytes;
		} else {
			return (g)value;
		}
	}

	public boolean hasVersion() {
		return (this.bitField0 & 2) == 2;
	}

	public g getVersion() {
		Object value = this.version;
		if(value instanceof String) {
			String str = (String)value;
			g bytes = g.a(str);
			this.version = bytes;
			return bytes;
		} else {
			return (g)value;
		}
	}

	public List<SyncResult> getItemsList() {
		return this.items;
	}

	public int getItemsCount() {
		return this.items.size();
	}

	/**
	 * A cached flag: -1 means not yet computed, 0 false, 1 true. Only the key field is required;
	 * version and items may be absent.
	 */
	@Override
	public final boolean e() {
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
	public void a(l output) throws IOException {
		// Computes and caches the size before anything is written. Fields are written in
		// field-number order, followed by the unknown fields.
		this.d();
		if((this.bitField0 & 1) == 1) {
			output.a(1, this.getKey());
		}

		if((this.bitField0 & 2) == 2) {
			output.a(2, this.getVersion());
		}

		for(int index = 0; index < this.items.size(); ++index) {
			output.a(3, this.items.get(index));
		}

		output.c(this.unknownFields);
	}

	@Override
	public int d() {
		// -1 marks a size not yet computed. The cached value is never reset, so the message must
		// not change after the first call.
		int size = this.memoizedSerializedSize;
		if(size != -1) {
			return size;
		} else {
			size = 0;
			if((this.bitField0 & 1) == 1) {
				size += l.b(1, this.getKey());
			}

			if((this.bitField0 & 2) == 2) {
				size += l.b(2, this.getVersion());
			}

			for(int index = 0; index < this.items.size(); ++index) {
				size += l.b(3, this.items.get(index));
			}

			size += this.unknownFields.a();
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
	List<SyncResult> items;
	private byte memoizedIsInitialized;
	private int memoizedSerializedSize;

	public static z<SyncRequest> PARSER = new SyncRequestParser();
	final g unknownFields;
	private static final SyncRequest defaultInstance = new SyncRequest(true);

	static {
		defaultInstance.initFields();
	}
}
