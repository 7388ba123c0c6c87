// Stand-in for the Facebook login SDK (not served): a sign-in service, not rebuilt.
package com.facebook;

public class FacebookException extends RuntimeException {
}
