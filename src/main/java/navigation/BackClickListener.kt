package navigation

// The location, report and subscribe screens' name for the back listener.
typealias BackClickListener = BackNavigationListener
