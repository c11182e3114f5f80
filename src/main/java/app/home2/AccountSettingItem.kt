/*
 * Immutable snapshot of an account's role, number, phone and category list.
 */
package app.home2

data class AccountSettingItem(
    val accountRole: String?, val accountNumber: String,
    val accountPhoneNo: String?, val category: List<*>
)
