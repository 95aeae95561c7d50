/*
 * Stand-in for the JDA 4 API: a request that Discord records in the guild's audit log.
 */
package net.dv8tion.jda.api.requests.restaction;

import java.util.function.Supplier;

import net.dv8tion.jda.api.requests.RestAction;

public class AuditableRestAction<T> extends RestAction<T> {

    public AuditableRestAction(Supplier<T> request) {
        super(request);
    }
}
