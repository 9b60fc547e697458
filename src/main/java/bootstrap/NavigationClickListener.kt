package bootstrap

// The server list's name for the back listener.
typealias NavigationClickListener = navigation.BackNavigationListener
