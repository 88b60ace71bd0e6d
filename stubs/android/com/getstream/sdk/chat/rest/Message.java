// Stand-in for the Stream chat SDK's Message (old v3/v4 Java SDK): a chat message with its
// sender, attachments and reactions (each user counts once per reaction type).
package com.getstream.sdk.chat.rest;

import com.getstream.sdk.chat.model.Attachment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Message {

    private String id;
    private String text;
    private User user;
    private final List<Attachment> attachments = new ArrayList<>();
    private final Map<String, Set<String>> reactions = new LinkedHashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Reaction type to the number of users who gave it, in the order the types were first given.
     */
    public Map<String, Integer> getReactionCounts() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map.Entry<String, Set<String>> entry : reactions.entrySet()) {
            counts.put(entry.getKey(), entry.getValue().size());
        }
        return counts;
    }

    public void addReaction(String type, String userId) {
        Set<String> users = reactions.get(type);
        if (users == null) {
            users = new LinkedHashSet<>();
            reactions.put(type, users);
        }
        users.add(userId);
    }
}
