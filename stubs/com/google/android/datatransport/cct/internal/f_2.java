// Stand-in for Firebase datatransport's BatchedLogRequest under its scrambled name: the body of a CCT upload.
package com.google.android.datatransport.cct.internal;

public abstract class f_2 {
}
