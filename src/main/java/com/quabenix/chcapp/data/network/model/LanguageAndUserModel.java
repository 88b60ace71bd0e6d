/*
 * Pairs one user model with one language model so both can be passed around together; the
 * constructor sets them once and the class has no setters.
 */
package com.quabenix.chcapp.data.network.model;

public class LanguageAndUserModel  extends BaseModel{
    private UserModel userModel;
    private LanguageModel language;

    /**
     * Both arguments are stored as given, null included.
     */
    public LanguageAndUserModel(UserModel userModel, LanguageModel language) {
        this.userModel = userModel;
        this.language = language;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public LanguageModel getLanguage() {
        return language;
    }
}
