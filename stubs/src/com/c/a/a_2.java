/* Stand-in for an obfuscated logging-library interface (com.c.a.a, named a_2 by the decompiler; no
 * library to point it at): the sink a log message is finally written to. */
package com.c.a;

public interface a_2 {

    void a(int priority, String tag, String message);
}
