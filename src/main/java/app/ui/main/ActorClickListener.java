package app.ui.main;

import android.view.View;

import kotlinx.coroutines.channels.SendChannel;

/**
 * Forwards the clicked view itself to the actor on every click.
 */
public final class ActorClickListener implements View.OnClickListener {
	public final SendChannel<? super View> actor;

	public ActorClickListener(final SendChannel<? super View> clickActor)
	{
		actor = clickActor;
	}

	@Override
	public final void onClick(final View view)
	{
		com.google.android.gms.ads.internal.util.f_2.j(view, "it");
		this.actor.offer(view);
	}
}
