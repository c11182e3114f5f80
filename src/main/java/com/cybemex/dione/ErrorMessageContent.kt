/*
 * Shows a fixed "something went wrong" title and subtitle on the given surface, with
 * CloseButtonContent built from the fragment as trailing content.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class ErrorMessageContent(private val retry: DioneFragment)
{
    @Composable operator fun invoke(surface: Surface) = SurfaceTitleLayout.showSurfaceWithTitle(surface = surface, title = "Looks like something went wrong.", subtitle = "Please try again later") { CloseButtonContent(retry) }
}
