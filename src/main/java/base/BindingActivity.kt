package base

import app.ui.main.BaseInjectedActivity

/**
 * The start screen's name for the injected base.
 */
typealias BindingActivity<VB> = BaseInjectedActivity<VB>
