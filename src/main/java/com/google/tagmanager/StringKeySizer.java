/*
 * Sizes an entry as the key's character count plus the value's getSize result.
 */
package com.google.tagmanager;

class StringKeySizer implements p<String, fb> {
    final ev cache;

    StringKeySizer(ev cache) {
        this.cache = cache;
    }

    @Override
    public int sizeOf(String key, fb value) {
        return key.length() + value.getSize();
    }
}
