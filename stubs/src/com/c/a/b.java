/* Stand-in for an obfuscated logging-library interface (com.c.a.b; no library to point it at): a log
 * adapter, asked first whether it takes a message of that priority and tag, then handed it. */
package com.c.a;

public interface b {

    boolean a(int priority, String tag);

    void a(int priority, String tag, String message);
}
