/*
 * Contract the tagging UI uses; QuickMarkService implements it with a local table and the mark
 * server.
 */
package com.evrovan.safeline.framework.mark;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

/**
 * Tagging numbers: the user's own tag of a number, sending a tag or its removal to the mark server
 * (the answer comes through the callback), and the custom tags.
 */
public interface MarkService {

    TagLookupResult lookup(PhoneNumber number);

    /**
     * noCount and the call time and duration travel with the request; the times are strings passed
     * through unchanged.
     */
    void mark(String number, String tag, int tagType, boolean noCount, int source, String time,
              String callTime, String callDuration, MarkCallback callback);

    void cancelMark(String number, String tag, int tagType, boolean noDuration, int source, String time,
                    MarkCallback callback);

    void recordCallLog(String number);

    void addTag(TagItem item);

    void persistTags();

    void release();
}
