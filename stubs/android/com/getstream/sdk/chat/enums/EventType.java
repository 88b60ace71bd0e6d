// Stand-in for the Stream chat SDK's EventType (old v3/v4 Java SDK): the kinds of chat events
// the stand-in sends; toString() gives the name, e.g. "USER_BANNED".
package com.getstream.sdk.chat.enums;

public enum EventType {
    MESSAGE_NEW, REACTION_NEW, USER_BANNED, USER_UNBANNED
}
