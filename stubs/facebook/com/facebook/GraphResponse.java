/*
 * Stand-in for the Facebook SDK's GraphResponse (the Graph API is not reached here): the answer to
 * a GraphRequest, which here always carries an error.
 */
package com.facebook;

public class GraphResponse {

    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "{GraphResponse: error: " + error.getMessage() + "}";
    }
}
