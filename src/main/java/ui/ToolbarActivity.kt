package ui

import app.ui.main.BaseInjectedActivity

/**
 * The account screen's name for the injected base.
 */
typealias ToolbarActivity<VB> = BaseInjectedActivity<VB>
