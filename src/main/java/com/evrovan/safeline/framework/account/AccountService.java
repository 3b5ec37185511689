package com.evrovan.safeline.framework.account;

public interface AccountService {

    boolean isLoggedIn();
}
