/*
 * Provides one shared event handler whose handle call ends every time by throwing.
 */
package app.dispatch;

import java.util.Objects;

import events.Event;
import events.EventHandler;

/**
 * Handler that always fails with a {@link NullPointerException}.
 */
public final class FailingHandler
		implements
		EventHandler
{

	public static final FailingHandler INSTANCE = new FailingHandler();

	@Override
	public final void handle(final Event event)
	{
		Objects.requireNonNull(event);
		// This throws whatever the event is, so the throw null below is never reached.
		Objects.requireNonNull(null);
		throw null;
	}

}
