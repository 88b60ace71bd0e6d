// Stand-in for the Stream chat SDK's User (old v3/v4 Java SDK): a chat user and whether they
// are banned.
package com.getstream.sdk.chat.rest;

public class User {

    private String id;
    private boolean banned;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }
}
