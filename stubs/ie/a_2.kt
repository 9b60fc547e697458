// Timber's planted trees under the scrambled names SpeedTest2Activity calls (ie.a_2.a, tree.b(error)): hands on to
// the served Timber, logging the error through each tree's e().
package ie

import timber.log.Timber

object a_2 {
    val a: List<Tree> get() = Timber.forest().map(::Tree)

    class Tree(private val tree: Timber.Tree) {
        fun b(error: Throwable) = tree.e(error)
    }
}
