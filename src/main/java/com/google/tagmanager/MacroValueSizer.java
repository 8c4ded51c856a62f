/*
 * Computes an entry's size as getCachedSize of the object held in the value; the key plays no
 * part.
 */
package com.google.tagmanager;

class MacroValueSizer implements p<eo, dl<com.google.analytics.a.a.a.b>> {
    final ev cache;

    MacroValueSizer(ev cache) {
        this.cache = cache;
    }

    @Override
    public int sizeOf(eo key, dl<com.google.analytics.a.a.a.b> value) {
        return value.getObject().getCachedSize();
    }
}
