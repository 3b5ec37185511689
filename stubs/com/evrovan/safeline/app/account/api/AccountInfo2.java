// Stand-in for the sign-in service's client (not in the code): a user's profile.
package com.evrovan.safeline.app.account.api;

public class AccountInfo2 {

    public String userId;
    public String region;
    public String email;
    public String avatarUrl;
    public String nickname;
}
