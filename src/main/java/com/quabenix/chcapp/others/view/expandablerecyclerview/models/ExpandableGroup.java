package com.quabenix.chcapp.others.view.expandablerecyclerview.models;

import java.util.List;

/**
 * One group of the expandable list: a donation with its total as title, its date and transaction
 * id, and its line items as children. Groups compare by identity.
 */
public class ExpandableGroup<T> {

    private String title;
    private String date;
    private String transactionId;
    private List<T> items;

    public ExpandableGroup(String title, String date, String transactionId, List<T> items) {
        this.title = title;
        this.date = date;
        this.transactionId = transactionId;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public List<T> getItems() {
        return items;
    }
}
