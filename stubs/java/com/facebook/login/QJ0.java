// Stand-in for Facebook's com.facebook.login.LoginResult under the garbled names the app uses:
// xQz1aBf8ZkLm = the access token, whose dWz4gMq2oTr8 = token text and yCk9gMj1nTq4 = user id.
package com.facebook.login;

public class QJ0 {
    public final Token xQz1aBf8ZkLm;

    public QJ0(Token accessToken) {
        this.xQz1aBf8ZkLm = accessToken;
    }

    /** An AccessToken. */
    public static class Token {
        public final String dWz4gMq2oTr8;
        public final String yCk9gMj1nTq4;

        public Token(String token, String userId) {
            this.dWz4gMq2oTr8 = token;
            this.yCk9gMj1nTq4 = userId;
        }
    }
}
