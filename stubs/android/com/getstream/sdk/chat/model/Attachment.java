// Stand-in for the Stream chat SDK's Attachment (old v3/v4 Java SDK): a file, image or link sent
// with a message. The app only passes it on, so it carries nothing here.
package com.getstream.sdk.chat.model;

public class Attachment {
}
