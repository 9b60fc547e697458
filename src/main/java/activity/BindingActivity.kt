package activity

import androidx.viewbinding.ViewBinding
import base.BaseActivity

/**
 * base.BaseActivity under the name the Java screens extend.
 */
abstract class BindingActivity<VB : ViewBinding> : BaseActivity<VB>()
