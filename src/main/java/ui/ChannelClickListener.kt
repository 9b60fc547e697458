package ui

// The account screen's name for the listener that sends each clicked view to an actor.
typealias ChannelClickListener = app.ui.main.ActorClickListener
