/*
 * Forwards each clicked view to a coroutine send channel without suspending the click thread.
 */
package app.ui.main;

import android.view.View;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.jvm.internal.Intrinsics;

public final class ActorClickListener implements View.OnClickListener {
	public final SendChannel<? super View> actor;

	public ActorClickListener(final SendChannel<? super View> clickActor)
	{
		actor = clickActor;
	}

	@Override
	public final void onClick(final View view)
	{
		Intrinsics.checkNotNullExpressionValue(view, "it");
		// offer returns false instead of waiting when the channel cannot take the view now; that
		// result is ignored, so such a click is dropped.
		this.actor.offer(view);
	}
}
