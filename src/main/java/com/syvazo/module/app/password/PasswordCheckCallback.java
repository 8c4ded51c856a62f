/*
 * Gives PasswordActivity its outcome hooks: a matching six-digit entry, or failure after five
 * misses at startup.
 */
package com.syvazo.module.app.password;

public interface PasswordCheckCallback {
    void onSuccess();
    void onFail();
}
