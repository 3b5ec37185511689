/*
 * Parser that leaves all reading to a SyncRequest constructor that takes the stream and the
 * registry.
 */
package com.evrovan.safeline.framework.sync.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

class SyncRequestParser extends AbstractParser<SyncRequest> {

	@Override
	public SyncRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
			throws InvalidProtocolBufferException {
		return new SyncRequest(input, registry);
	}
}
