/*
 * Subclasses NoticeModel without additions, giving the join-us title config its own type.
 */
package com.quabenix.chcapp.data.network.model;

public class AppConfigJoinUsTitleModel extends NoticeModel {

}
