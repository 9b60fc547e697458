/*
 * Schedules timeouts for IO work and has one background daemon thread call timedOut() on each
 * timeout that expires before its owner leaves the scope. enter() puts the object into a singly
 * linked list that starts at a shared empty head node and is kept sorted by timeoutAt. exit()
 * takes it back out. The watchdog thread pops expired nodes through a(). Every change to the list
 * and to head happens while holding the AsyncTimeout class lock, and the watchdog waits and is
 * notified on that same lock.
 */
package okio

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * 异步超时机制，用于给 IO 操作设置超时。
 *
 * Okio 通过**单线程 WatchdogThread**统一管理所有 IO 超时任务，
 * 采用有序链表（按到期时间排序）判断是否超时。
 * 链表空闲 60s 后 watchdog 线程自动退出。
 */
open class AsyncTimeout : Timeout() {

    /** 有序链表中的下一个节点 */
    @JvmField
    var next: AsyncTimeout? = null

    /** 记录该超时任务是否被添加到链表。用于检测非法的 enter/exit 调用 */
    @JvmField
    var inQueue: Boolean = false

    /**
     * 该超时任务的到期时间。
     */
    @JvmField
    var timeoutAt = 0L

    /**
     * 进入超时作用域。
     */
    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        // A zero timeout with no deadline means there is nothing to watch, so the object never
        // enters the list and a later exit() returns false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return
        }

        synchronized(AsyncTimeout::class.java) {
            if (inQueue) {
                throw IllegalStateException("Unbalanced enter/exit")
            }
            inQueue = true
            // A null head means no watchdog is running. A new empty head node is created and a new
            // thread is started for it.
            if (head == null) {
                head = AsyncTimeout()
                WatchdogThread().start()
            }
            val now = System.nanoTime()
            // When both limits are set, the earlier one wins. For example, a 3s timeout with the
            // deadline 2s away gives now + 2s.
            timeoutAt = if (timeoutNanos != 0L && hasDeadline) {
                now + minOf(timeoutNanos, deadlineNanoTime() - now)
            }
            else if (timeoutNanos != 0L) {
                now + timeoutNanos
            }
            else if (hasDeadline) {
                deadlineNanoTime()
            }
            else {
                throw AssertionError()
            }

            val remainingNanos = timeoutAt - now
            var prev = head as AsyncTimeout
            // The loop stops before the first node that expires strictly later than this one.
            // Equal times therefore go after the nodes already there, so nodes expire in the order
            // they were added.
            while (true) {
                val nextInner = prev.next
                if (nextInner == null || remainingNanos  < nextInner.timeoutAt - now) {
                    break
                }
                else {
                    prev = prev.next!!
                }
            }
            next = prev.next
            prev.next = this
            // A new first node can expire sooner than the watchdog's current wait allows, so the
            // watchdog is woken to work out its wait again.
            if (prev == head) {
                (AsyncTimeout::class.java as java.lang.Object).notify()
            }
        }
    }

    /**
     * 退出超时作用域。
     *
     * @return true 超时了
     */
    fun exit()  : Boolean {
        synchronized(AsyncTimeout::class.java) {
            if (!inQueue) {
                return false
            }
            inQueue = false

            // 移除超时任务
            var prev : AsyncTimeout?  = head
            // If the node is still linked, it had not expired, so exit() returns false. If the
            // watchdog already removed it, the loop ends without a match and exit() reports that
            // the timeout fired.
            while (prev != null) {
                if (prev.next == this) {
                    prev.next = this.next
                    this.next = null
                    return false
                }
                prev = prev.next
            }
            // 不在链表中，说明已经超时
            return true
        }
    }

    /**
     * 创建超时异常，cause 不为 null 时作为其原因
     * @param cause 发生的异常
     */
    open fun newTimeoutException(cause: IOException?): IOException {
        return InterruptedIOException("timeout").also {
            if (cause != null) {
                it.initCause(cause)
            }
        }
    }

    /**
     * 超时后由 watchdog 线程调用，子类可重写
     */
    open fun timedOut() {

    }

    /**
     * As a daemon thread it does not keep the JVM alive. Interrupts are swallowed and the loop
     * keeps going.
     */
    class WatchdogThread : Thread("Okio Watchdog") {
        init {
            isDaemon = true
        }

        override fun run() {
            while (true) {
                try {
                    var timedOut: AsyncTimeout? = null
                    synchronized(AsyncTimeout::class.java) {
                        // a() returns head itself only after 60s idle with an empty list. Clearing
                        // head then ends this thread, and the next enter() starts a new one.
                        timedOut = a()
                        // 空闲超时，则清空单例
                        if (timedOut == head) {
                            head = null
                            return
                        }
                    }

                    // The callback runs outside the lock, so a slow timedOut() does not block
                    // enter() or exit() on other threads.
                    timedOut?.timedOut()

                } catch (e: InterruptedException) {

                }

            }
        }

    }

    companion object {

        /**
         * 头节点
         * 超时事件列表的第一个节点
         */
        @JvmField
        var head: AsyncTimeout? = null

        const val IDLE_TIMEOUT_MILLIS : Long = 60 * 1000

        @JvmField
        val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        /**
         * 移除头部超时任务，如果空闲超时（60s，head.next == null）则返回 head
         */
        @Throws(InterruptedException::class)
        fun a() : AsyncTimeout? {
            // Must be called with the class lock held, since wait() needs it and the list is read
            // here.
            val first = head!!.next
            val now = System.nanoTime()

            if (first == null) {
                // 如果链表为空，阻塞线程，超时后唤醒线程
                (AsyncTimeout::class.java as java.lang.Object).wait(IDLE_TIMEOUT_MILLIS)
                // The wait can also end early because of notify(), so idleness is checked again
                // from both the list and the time that has passed.
                return if (head!!.next == null && System.nanoTime() - now >= IDLE_TIMEOUT_NANOS) head else null
            }

            val waitNanos = first.timeoutAt - now
            if (waitNanos > 0L) {
                // The nanosecond wait is split into millis plus leftover nanos. For example,
                // 2,500,000ns becomes wait(2, 500000). The method returns null so the caller loops
                // and reads the list again, which may have changed.
                val waitMillis = waitNanos / 1000000L
                (AsyncTimeout::class.java as java.lang.Object).wait(waitMillis, (waitNanos - waitMillis * 1000000L).toInt())
                return null
            }

            // The first node has expired. It is unlinked here so that a later exit() will not find
            // it and will return true.
            head!!.next = first.next
            first.next = null
            return first
        }

    }

}
