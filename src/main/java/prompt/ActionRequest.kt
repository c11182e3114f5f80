package prompt

/** What a prompt screen asks its handler to do. */
interface ActionRequest
