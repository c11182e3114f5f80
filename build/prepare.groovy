// Runs in generate-sources (gmavenplus): what Maven alone does not do for an Android app.
//  1. AARs: unpacked under target/aars; each one's classes.jar (and libs/*.jar) stands for it on
//     the compile and test class paths; artifacts whose POM can't be read are fetched here alone.
//  2. The sources named in compiled-sources.txt are copied to target/listed-sources, and stubs/
//     to target/generated-sources/stubs: the compilers read those two.
//  3. aapt (Debian's, framework API 29) makes R for the app and each library with resources,
//     and the resource apk that Robolectric reads (test_config.properties).
import java.nio.file.*
import java.util.zip.ZipFile
import java.util.jar.JarOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.resolution.ArtifactRequest

def fail = { String msg -> throw new org.apache.maven.plugin.MojoExecutionException(msg) }
def base = project.basedir
def target = new File(project.build.directory)
def FRAMEWORK = new File('/usr/share/android-framework-res/framework-res.apk')
def APP_PACKAGE = 'com.pelvatix.homeapp'
// the project's own packages that read the app's resources through an R of their own (no R.java)
def APP_R_PACKAGES = ['com.dorrotro.android.client.appsdk', 'com.dorrotro.android.client.appsdk.adaptive',
                      'com.dorrotro.android.client.appsdk_plus']
// served, but their POMs import a BOM that is not: taken without their dependencies
def MANUAL = ['com.google.maps.android:maps-compose:aar:6.4.1']

def unzip = { File zip, File dir ->
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.isDirectory()) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { Files.copy(it, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
    new File(dir, '.unpacked').text = zip.name
}

def syncCopy = { File from, File to, Collection<String> only ->
    to.deleteDir(); to.mkdirs()
    if (from.exists()) from = from.canonicalFile
    def files = only != null ? only.collect { new File(from, it) } :
            (from.isDirectory() ? Files.walk(from.toPath()).findAll { Files.isRegularFile(it) }.collect { it.toFile() } : [])
    files.each { f ->
        def rel = from.toPath().relativize(f.toPath()).toString()
        def out = new File(to, rel)
        out.parentFile.mkdirs()
        Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
    }
    files.size()
}

// 1. AARs ---------------------------------------------------------------------------------------
def system = session.container.lookup(RepositorySystem)
def artifacts = new LinkedHashSet(project.artifacts)
MANUAL.each { coords ->
    def res = system.resolveArtifact(session.repositorySession,
            new ArtifactRequest(new org.eclipse.aether.artifact.DefaultArtifact(coords), project.remoteProjectRepositories, null))
    def (g, a, t, v) = coords.split(':')
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, 'compile', t, null, new DefaultArtifactHandler(t))
    art.file = res.artifact.file
    artifacts << art
}
def aarHandler = new DefaultArtifactHandler('aar')
aarHandler.extension = 'aar'; aarHandler.language = 'java'; aarHandler.addedToClasspath = true
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def libraries = []   // [dir, package] of each AAR with resources
def emptyJar = new File(target, 'aars/empty.jar')
emptyJar.parentFile.mkdirs()
if (!emptyJar.exists()) new JarOutputStream(new FileOutputStream(emptyJar)).close()
artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.file.name) unzip(a.file, dir)
    def classes = new File(dir, 'classes.jar')
    a.file = classes.exists() ? classes : emptyJar
    a.artifactHandler = aarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jar ->
        def lib = new org.apache.maven.artifact.DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar',
                'libs-' + jar.name - '.jar', jarHandler)
        lib.file = jar
        artifacts << lib
    }
    def manifest = new File(dir, 'AndroidManifest.xml')
    def res = new File(dir, 'res')
    if (a.scope != 'test' && manifest.exists() && res.isDirectory() && res.list().length > 0) {
        libraries << [dir, (manifest.text =~ /package="([^"]+)"/)[0][1]]
    }
}
project.resolvedArtifacts = artifacts
project.artifacts = artifacts

// 2. Sources ------------------------------------------------------------------------------------
def javaRoot = new File(base, 'src/main/java')
def listFile = new File(base, 'compiled-sources.txt')
def listed = listFile.exists() ? listFile.readLines()*.trim().findAll { it && !it.startsWith('#') } : []
def missing = listed.findAll { !new File(javaRoot, it).isFile() }
if (missing) fail("compiled-sources.txt names files that are not under src/main/java: ${missing.take(5)}")
syncCopy(javaRoot, new File(target, 'listed-sources'), listed)
syncCopy(new File(base, 'stubs'), new File(target, 'generated-sources/stubs'), null)

// 3. Resources ----------------------------------------------------------------------------------
// Library resources go through a filter: aapt knows the API 29 framework only, so what names a
// newer framework attribute or resource, and folders for API 30 and up, are left out of what it sees.
def frameworkNames = new File(target, 'aapt/framework-names.txt')
if (!frameworkNames.exists()) {
    frameworkNames.parentFile.mkdirs()
    def dump = ['aapt', 'dump', 'resources', FRAMEWORK.path].execute()
    def names = new TreeSet()
    dump.inputStream.eachLine { line ->
        def m = line =~ /^\s+spec resource 0x\w+ android:(\w+\/[\w.]+):/
        if (m.find()) names << m.group(1)
    }
    dump.waitFor()
    frameworkNames.text = names.join('\n')
}
def known = frameworkNames.readLines() as Set
def unknownRef = { String text ->
    def m = text =~ /[@?]android:(?:(\w+)\/)?([\w.]+)/
    m.find() ? !known.contains((m.group(1) ?: 'attr') + '/' + m.group(2)) : false
}
def filterXml = { String text, boolean values ->
    // items and attributes that name framework attributes or resources that API 29 lacks
    text = text.replaceAll(/(?s)<item\s+name="android:([\w]+)"[^>]*?(\/>|>.*?<\/item>)/) { all, attr, rest ->
        (!known.contains('attr/' + attr) || unknownRef(all)) ? '' : all }
    if (values) {
        text = text.replaceAll(/(?s)<item\s[^>]*?>\s*[@?]android:[^<]*<\/item>/) { all -> unknownRef(all) ? '' : all }
        text = text.replaceAll(/(?s)<(macro|overlayable|staging-public-group|staging-public-group-final)\b.*?<\/\1>/, '')
        // aapt's older forms: <item type="id">, and framework attributes in a styleable without a format
        text = text.replaceAll(/<id\s+name=/, '<item type="id" name=')
        text = text.replaceAll(/<dimen\s+name="([\w.]+)">([\d.]+%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
        text = text.replaceAll(/(?s)<attr\s+(?:format="[^"]*"\s+)?name="android:(\w+)"(?:\s+format="[^"]*")?\s*(\/>|>.*?<\/attr>)/) { all, attr, rest ->
            known.contains('attr/' + attr) ? "<attr name=\"android:${attr}\"/>" : '' }
    }
    text.replaceAll(/\s+android:(\w+)="([^"]*)"/) { all, attr, value ->
        (!known.contains('attr/' + attr) || unknownRef(value)) ? '' : all }
}
def resDirs = []
def libRoot = new File(target, 'aapt/library-res')
libraries.each { dir, pkg ->
    def res = new File(dir, 'res')
    def out = new File(libRoot, dir.name)
    def stamp = new File(out, '.filtered')
    if (!stamp.exists()) {
        out.deleteDir()
        // aapt2's macros, expanded here: aapt knows none
        def macros = [:]
        res.eachDirMatch(~/values.*/) { folder -> folder.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /(?s)<macro\s+name="([\w.]+)">(.*?)<\/macro>/).each { all, name, value -> macros[name] = value.trim() }
        } }
        def expand = { String text ->
            for (int i = 0; i < 5 && text.contains('@macro/'); i++)
                text = text.replaceAll(/@macro\/([\w.]+)/) { all, name -> macros[name] ?: all }
            text.replaceAll(/="@id\//, '="@+id/')
        }
        res.eachDir { folder ->
            def api = folder.name =~ /-v(\d+)/
            if (api.find() && api.group(1).toInteger() >= 30) return
            folder.eachFile { f ->
                def copy = new File(out, folder.name + '/' + f.name)
                copy.parentFile.mkdirs()
                if (f.name.endsWith('.xml')) copy.text = filterXml(expand(f.getText('UTF-8')), folder.name.startsWith('values'))
                else Files.copy(f.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING)
            }
        }
        out.mkdirs()
        stamp.text = ''
    }
    resDirs << out
}
def appRes = new File(base, 'src/main/res')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def rDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'aapt/resources.ap_')
def inputs = [manifest] + (appRes.isDirectory() ? Files.walk(appRes.canonicalFile.toPath()).collect { it.toFile() } : [])
def newest = inputs.findAll { it.exists() }*.lastModified().max() ?: 0
def packages = (libraries.collect { it[1] } + APP_R_PACKAGES).unique() - APP_PACKAGE
def extra = packages.join(':')
def stampFile = new File(target, 'aapt/stamp')
if (!apk.exists() || !stampFile.exists() || stampFile.text != extra || apk.lastModified() < newest) {
    rDir.deleteDir(); rDir.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', FRAMEWORK.path, '-J', rDir.path, '-F', apk.path,
               '--custom-package', APP_PACKAGE, '--extra-packages', extra]
    if (appRes.isDirectory()) cmd += ['-S', appRes.path]
    resDirs.each { cmd += ['-S', it.path] }
    def assets = new File(base, 'src/main/assets')
    if (assets.isDirectory()) cmd += ['-A', assets.path]
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def text = proc.inputStream.text
    if (proc.waitFor() != 0) {
        apk.delete()
        fail('aapt failed:\n' + text.readLines().findAll { !it.contains('(skipping ') }.take(80).join('\n'))
    }
    // aapt knows the API 29 framework only, so the styleables it writes lack the newer framework
    // attributes; androidx.core reads ColorStateListItem_android_lStar (android:lStar, API 31), which
    // the test runtime's framework has. Put it back in each R where it belongs.
    def LSTAR = '0x0101063d'
    Files.walk(rDir.toPath()).filter { it.fileName.toString() == 'R.java' }.each { path ->
        def rText = path.toFile().getText('UTF-8')
        def array = rText =~ /(public static final int\[\] ColorStateListItem = \{\s*)([^}]*?)(\s*\};)/
        if (!array.find() || rText.contains('ColorStateListItem_android_lStar')) return
        def ids = array.group(2).split(/,\s*/)*.trim()
        int at = ids.findIndexOf { Long.decode(it) > Long.decode(LSTAR) }
        if (at < 0) at = ids.size()
        ids = ids.take(at) + [LSTAR] + ids.drop(at)
        rText = rText.substring(0, array.start(2)) + ids.join(', ') + rText.substring(array.end(2))
        rText = rText.replaceAll(/(public static final int ColorStateListItem_\w+ = )(\d+);/) { all, head, n ->
            head + (n.toInteger() >= at ? n.toInteger() + 1 : n.toInteger()) + ';' }
        rText = rText.replaceFirst(/(public static final int ColorStateListItem_android_color = \d+;)/,
                "\$1\n        public static final int ColorStateListItem_android_lStar = ${at};")
        path.toFile().setText(rText, 'UTF-8')
    }
    stampFile.text = extra
}
def config = new File(target, 'generated-test-resources/robolectric/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.path}
android_merged_manifest=${manifest.path}
android_merged_assets=${new File(base, 'src/main/assets').path}
android_custom_package=${APP_PACKAGE}
"""
