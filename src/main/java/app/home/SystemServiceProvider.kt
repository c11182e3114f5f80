/*
 * Level 0 gives the size of owner.items, or 0 when its value is null. Any other level casts getApp
 * to PlusHomeApp, which throws if it is another type, and fetches ConnectivityManager from it.
 */
package app.home

import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.pelvatix.homeapp.PlusHomeApp

class SystemServiceProvider(val owner: AppViewModel,
                                     val level:Int): Function0<Any?> {


    override fun invoke(): Any? {
        when(level){
            0-> return owner.items.value?.size?:0
            else -> return (owner.getApp() as PlusHomeApp).let {
                ContextCompat.getSystemService(it, ConnectivityManager::class.java)
            }
        }
    }
}
