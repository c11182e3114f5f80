package services

import app.session2.SessionManager

/**
 * The repository the home screens reach the signed-in session through ([sessionManager], the
 * one session store unless another is given).
 */
open class ServicesRepository(val sessionManager: SessionManager = SessionManager.getInstance())
