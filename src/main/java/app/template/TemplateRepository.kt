package app.template

/** The equipment templates of the dashboard. */
interface TemplateRepository {
    /** The template whose id contains [templateId]; throws when there is none. */
    suspend fun getDashboardTemplate(templateId: String?): EQDashboardTemplate
}
