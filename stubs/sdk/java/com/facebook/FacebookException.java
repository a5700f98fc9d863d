// Stand-in for the Facebook SDK: the error type of its callbacks.
package com.facebook;

public class FacebookException extends RuntimeException {
}
