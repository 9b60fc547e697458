// Stand-in for Firebase encoders' EncodingException (unchecked, as MultiTask catches it beside IOException).
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
