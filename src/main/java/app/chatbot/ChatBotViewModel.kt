/*
 * Holds only a private logger and adds nothing else to BaseViewModel.
 */
package app.chatbot

import app.bootup.BaseViewModel
import app.logging.Logger2

class ChatBotViewModel : BaseViewModel() {

    private val logger = Logger2("ChatbotViewModel")
}
