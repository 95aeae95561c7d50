/*
 * Stand-in for the JDA 4 API: a request to the Discord stand-in, carried out when it is queued or
 * completed (at once here, where JDA would send it over the network). A queued request that fails
 * is printed, as JDA logs it; complete throws the failure.
 */
package net.dv8tion.jda.api.requests;

import java.util.function.Supplier;

public class RestAction<T> {

    private final Supplier<T> request;

    public RestAction(Supplier<T> request) {
        this.request = request;
    }

    public void queue() {
        try {
            request.get();
        } catch (RuntimeException e) {
            System.out.println("[discord] request failed: " + e.getMessage());
        }
    }

    public T complete() {
        return request.get();
    }
}
