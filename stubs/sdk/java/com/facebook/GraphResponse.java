// Stand-in for the Facebook SDK: the response of a graph request (the stand-in's never fail).
package com.facebook;

public class GraphResponse {
    public FacebookException getError() {
        return null;
    }
}
