package app.home

import android.net.ConnectivityManager
import com.pelvatix.homeapp.PlusHomeApp

/**
 * Level 0 returns the item count, or 0 when items is null; any other level returns a
 * ConnectivityManager or null.
 */
class SystemServiceProvider(val owner: AppViewModel,
                                     val level:Int): Function0<Any?> {


    override fun invoke(): Any? {
        when(level){
            0-> return owner.items.value?.size?:0
            else -> return (owner.getApp() as PlusHomeApp).let {
                j3.f_2.a
                j3.b_2.b(it, ConnectivityManager::class.java) as ConnectivityManager?
            }
        }
    }
}
