// Run by gmavenplus at `initialize` (pom.xml). Maven puts no AAR on a class path and has no Android
// resource step, so this script:
//  1. unpacks each AAR dependency under target/aar and hands Maven its classes.jar instead;
//  2. compiles src/main/res and the AARs' res with Debian's aapt into the app's R, a resource
//     package and R.txt, and writes one R per AAR package with that AAR's own symbols;
//  3. tells Robolectric where the manifest and the resource package are;
//  4. sets the source roots: src/main/java, R and stubs/.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'br.com.brisatia.ubookapp'
// R classes that the project commits: the build writes no second class of these names.
def committedR = [appPackage, 'coil.base', 'com.brisatia.library'] as Set
def frameworkRes = project.properties['android.framework.res']

def run = { List cmd ->
    def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    if (proc.waitFor() != 0) {
        throw new RuntimeException("${cmd[0]} failed:\n" + out)
    }
}

// aapt v1 rejects a few constructs that newer AARs use; rewrite them while unpacking.
def rewriteRes = { File resDir ->
    resDir.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        fixed = fixed.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
        fixed = fixed.replaceAll(/<attr format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
        if (f.parentFile.name.startsWith('layout')) {
            fixed = fixed.replaceAll(/"@id\/([^"]+)"/, '"@+id/$1"')
        }
        if (fixed != text) f.setText(fixed, 'UTF-8')
    }
}

// 1. AARs
def aars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                if (!(e.name == 'classes.jar' || e.name == 'R.txt' || e.name == 'AndroidManifest.xml' || e.name.startsWith('res/'))) return
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        def res = new File(dir, 'res')
        if (res.exists()) rewriteRes(res)
        def jar = new File(dir, 'classes.jar')
        if (!jar.exists()) {
            // An AAR without code still needs a jar to stand on the class path.
            new java.util.zip.ZipOutputStream(new FileOutputStream(jar)).close()
        }
        stamp.text = ''
    }
    a.file = new File(dir, 'classes.jar')
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.extension = 'aar'
    handler.language = 'java'
    a.artifactHandler = handler
    aars << dir
}

// 2. Resources
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def aaptDir = new File(target, 'aapt')
def rDir = new File(target, 'generated-sources/r')
def apk = new File(aaptDir, 'resources.ap_')
def assets = new File(base, 'src/main/assets')
def inputs = [manifest]
[appRes, assets].each { d -> if (d.exists()) d.eachFileRecurse { inputs << it } }
def newest = inputs.collect { it.lastModified() }.max() ?: 0
if (!apk.exists() || apk.lastModified() < newest || !new File(rDir, appPackage.replace('.', '/') + '/R.java').exists()) {
    aaptDir.mkdirs()
    rDir.deleteDir()
    rDir.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-I', frameworkRes, '-J', rDir, '-F', apk,
               '--custom-package', appPackage, '--output-text-symbols', aaptDir]
    if (appRes.exists()) cmd += ['-S', appRes]
    aars.each { d -> if (new File(d, 'res').exists()) cmd += ['-S', new File(d, 'res')] }
    if (assets.exists()) cmd += ['-A', assets]
    run(cmd)

    // One R per AAR package, with the AAR's own symbols and the app's values.
    def values = [:]
    new File(aaptDir, 'R.txt').eachLine { line ->
        def p = line.split(' ', 4)
        if (p.length == 4) values["${p[1]} ${p[2]}"] = p
    }
    def written = [] as Set
    aars.each { d ->
        def rtxt = new File(d, 'R.txt')
        def man = new File(d, 'AndroidManifest.xml')
        if (!rtxt.exists() || !man.exists()) return
        def pkg = (man.getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
        if (committedR.contains(pkg) || !written.add(pkg)) return
        def byType = new TreeMap()
        rtxt.eachLine { line ->
            def p = line.split(' ', 4)
            if (p.length < 4) return
            def v = values["${p[1]} ${p[2]}"]
            if (v == null) return
            byType.computeIfAbsent(p[1]) { [] } << "        public static ${v[0]} ${v[2]} = ${v[3]};"
        }
        if (byType.isEmpty()) return
        def out = new File(rDir, pkg.replace('.', '/') + '/R.java')
        out.parentFile.mkdirs()
        out.withWriter('UTF-8') { w ->
            w << "package ${pkg};\n\npublic final class R {\n"
            byType.each { type, lines ->
                w << "    public static final class ${type} {\n" << lines.join('\n') << "\n    }\n"
            }
            w << "}\n"
        }
    }
}

// 3. Robolectric's binary resources mode finds the app through this file on the test class path.
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=${appPackage}\n"

// 4. Sources
def roots = project.compileSourceRoots
roots.clear()
roots << new File(base, 'src/main/java').absolutePath
roots << rDir.absolutePath
roots << new File(base, 'stubs').absolutePath
