// The Android build step (shared/ANDROID-BUILD.md), run by gmavenplus in generate-sources:
// 0. source roots (src/main/java minus build.excluded, stubs/, R classes), 1. AAR closure,
// 2. unpack + jars for Maven, 3. resources for aapt 1, 4. manifest merge, 5. aapt,
// 6. library R classes, 7. Robolectric's test_config.properties, 8. the native stand-ins (stubs/jni).
import groovy.io.FileType
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Text
import org.apache.maven.artifact.handler.ArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.eclipse.aether.resolution.VersionRangeRequest

long started = System.currentTimeMillis()
File base = project.basedir, target = new File(project.build.directory)
File framework = new File('/usr/share/android-framework-res/framework-res.apk')
String aapt = System.getenv('PATH').split(File.pathSeparator).collect { new File(it, 'aapt') }.find { it.canExecute() }?.path
if (!aapt || !framework.file) throw new IllegalStateException(
    'aapt and the API 29 framework are missing: apt-get update && apt-get install -y aapt android-framework-res')
String ANDROID = 'http://schemas.android.com/apk/res/android', TOOLS = 'http://schemas.android.com/tools'
// Gradle-only okio 3.x name (no classes) and lottie's okio 1.x: the pom's okio-jvm is the one okio.
def SKIP = ['com.squareup.okio:okio']

def dbf = DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
def parse = { File f -> dbf.newDocumentBuilder().parse(f) }
def save = { Document doc, File f ->
  def t = TransformerFactory.newInstance().newTransformer(); t.setOutputProperty(OutputKeys.ENCODING, 'UTF-8')
  f.parentFile.mkdirs(); f.withOutputStream { t.transform(new DOMSource(doc), new StreamResult(it)) } }
def nodes = { l -> (0..<l.length).collect { l.item(it) } }
def elements = { node -> nodes(node.getElementsByTagName('*')) }
def children = { Element e -> nodes(e.childNodes).findAll { it instanceof Element } }
def attached = { n -> while (n != null && !(n instanceof Document)) n = n.parentNode; n != null }
def rel = { File root, File f -> root.toPath().relativize(f.toPath()).toString().replace(File.separator, '/') }
def newer = { String a, String b -> new ComparableVersion(a) <=> new ComparableVersion(b) }

// 0. Compile sources. kotlin-maven-plugin has no excludes, so both compilers read a mirror of
// src/main/java without the build.excluded paths (entries ending in / are folders).
File javaDir = new File(base, 'src/main/java'), mirror = new File(target, 'included-sources')
def excluded = (project.properties['build.excluded'] ?: '').replaceAll(/(?s)<!--.*?-->/, ' ').split(/\s+/).findAll()
excluded.findAll { !new File(javaDir, it).exists() }.each { log.warn("build.excluded: no such path under src/main/java: $it") }
def included = [] as Set
if (javaDir.directory) javaDir.eachFileRecurse(FileType.FILES) { f ->
  String r = rel(javaDir, f)
  if (!excluded.any { it.endsWith('/') ? r.startsWith(it) : r == it }) included << r
}
mirror.mkdirs()
mirror.eachFileRecurse(FileType.FILES) { if (!(rel(mirror, it) in included)) it.delete() }
included.each { String r ->
  File from = new File(javaDir, r), to = new File(mirror, r)
  if (to.length() != from.length() || to.lastModified() != from.lastModified()) {
    to.parentFile.mkdirs()
    Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
  }
}
project.compileSourceRoots.removeAll { new File(it).canonicalFile == javaDir.canonicalFile }
project.addCompileSourceRoot(mirror.path)
if (new File(base, 'stubs').directory) project.addCompileSourceRoot(new File(base, 'stubs').path)

// 1. AAR closure, resolved Gradle-style: highest version wins, Gradle constraints are floors.
def repo = session.container.lookup(RepositorySystem), rs = session.repositorySession
def remotes = project.remoteProjectRepositories
def fetch = { String coords -> repo.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(coords), remotes, null)).artifact.file }
def lowest = { String v -> def m = v =~ /^[\[(]([^,\])]+)/; m.find() ? m.group(1) : v }
String roots = project.properties['android.aars'].trim().split(/\s+/).join(' ')
File closureFile = new File(target, 'aars/closure.txt')
List modules
if (closureFile.file && closureFile.readLines()[0] == roots) {
  modules = closureFile.readLines().drop(1).collect { it.split(':') as List }
} else {
  def chosen = [:], floors = [:], queue = new ArrayDeque(roots.split(' ').collect { it.split(':') as List })
  while (queue) {
    def (g, a, v) = queue.poll()
    String ga = "$g:$a"
    if (ga in SKIP) continue
    if (floors[ga] && newer(floors[ga], v) > 0) v = floors[ga]
    if (chosen[ga] && newer(chosen[ga][0], v) >= 0) continue
    File pomFile
    try { pomFile = fetch("$ga:pom:$v") } catch (ArtifactResolutionException e) {
      // The registry serves only some versions: take the lowest stable one above v.
      String up = repo.resolveVersionRange(rs, new VersionRangeRequest(new AetherArtifact("$ga:($v,)"), remotes, null))
          .versions*.toString().find { !(it =~ /(?i)-(alpha|beta|rc)/) }
      if (!up) throw e
      log.warn("android: $ga:$v is not served, taking $up")
      queue.addFirst([g, a, up])
      continue
    }
    String pom = pomFile.text
    def packaging = pom =~ /<packaging>\s*([^<\s]+)/
    chosen[ga] = [v, packaging.find() ? packaging.group(1) : 'jar']
    def descriptor = repo.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact("$ga:$v"), remotes, null))
    if (pom.contains('published-with-gradle-metadata')) descriptor.managedDependencies.each { d ->
      String dga = "$d.artifact.groupId:$d.artifact.artifactId", floor = lowest(d.artifact.version)
      if (floors[dga] && newer(floors[dga], floor) >= 0) return
      floors[dga] = floor
      if (chosen[dga] && newer(chosen[dga][0], floor) < 0) queue << [d.artifact.groupId, d.artifact.artifactId, floor]
    }
    descriptor.dependencies.findAll { it.scope in ['compile', 'runtime', ''] && !it.optional }.each { d ->
      queue << [d.artifact.groupId, d.artifact.artifactId, lowest(d.artifact.version)]
    }
  }
  modules = chosen.collect { ga, x -> (ga.split(':') as List) + x }
  closureFile.parentFile.mkdirs()
  closureFile.text = ([roots] + modules*.join(':')).join('\n') + '\n'
}

// 3. Resources for aapt 1 and the API 29 framework (used by step 2 on unpack, and on the app's res).
Set known = null
def isKnown = { String type, String name ->
  if (known == null) known = new ProcessBuilder(aapt, 'dump', 'resources', framework.path).start().inputStream.readLines().findResults {
    def m = it =~ /spec resource 0x\w+ android:(\w+\/[\w.]+): flags=0x(\w+)/
    m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) ? m.group(1) : null
  } as Set
  "$type/$name".toString() in known
}
def REF = ~/[@?]\*?android:(?:(\w+)\/)?([\w.]+)/
def badRef = { String s -> def m = REF.matcher(s); while (m.find()) if (!isKnown(m.group(1) ?: 'attr', m.group(2))) return true; false }
// 3.5: android: attributes API 29 lacks, and attributes that reference unknown framework resources.
def cleanAttrs = { Element e, Closure warn ->
  nodes(e.attributes).findAll { (it.namespaceURI == ANDROID && !isKnown('attr', it.localName)) || badRef(it.value) }.each {
    e.removeAttributeNode(it); warn("${it.name}=\"${it.value}\"")
  }.size() > 0
}
def sanitize = { File res, boolean app ->
  def warn = { String what -> if (app) log.warn("aapt 1 / API 29: src/main/res loses $what") }
  res.eachDir { d ->
    def m = d.name =~ /-v(\d+)$/
    if (m.find() && (m.group(1) as int) >= 30) { warn("${d.name}/"); d.deleteDir() }
  }
  Map docs = [:], macros = [:]
  Set changed = []
  res.eachFileRecurse(FileType.FILES) { if (it.name.endsWith('.xml') && !it.parentFile.name.startsWith('raw')) docs[it] = parse(it) }
  docs.each { File f, Document doc ->
    elements(doc).findAll { it.tagName == 'macro' }.each { macros[it.getAttribute('name')] = it.textContent.trim(); it.parentNode.removeChild(it); changed << f }
  }
  def inline = { String s ->
    for (String prev = null; s != prev && s.contains('@macro/');) { prev = s; s = s.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] ?: all } }
    s
  }
  docs.each { File f, Document doc ->
    boolean values = f.parentFile.name.startsWith('values')
    String where = rel(res, f)
    def drop = { Element e, String why -> e.parentNode.removeChild(e); changed << f; warn("$where: <${e.tagName} name=\"${e.getAttribute('name')}\"> ($why)") }
    elements(doc).each { Element e ->
      if (!attached(e)) return
      (nodes(e.attributes) + nodes(e.childNodes).findAll { it instanceof Text }).each { n ->
        String v = inline(n.nodeValue)
        if (v != n.nodeValue) { n.nodeValue = v; changed << f }
      }
      if (cleanAttrs(e) { warn("$where: $it") }) changed << f
      if (!values) return
      String name = e.getAttribute('name')
      if (e.tagName == 'id') {
        e = doc.renameNode(e, null, 'item'); e.setAttribute('type', 'id'); changed << f
      } else if (e.tagName == 'dimen' && e.textContent.trim().endsWith('%')) {
        e = doc.renameNode(e, null, 'item'); e.setAttribute('type', 'dimen'); e.setAttribute('format', 'fraction'); changed << f
      } else if (e.tagName == 'declare-styleable') {
        Set seen = []
        children(e).findAll { it.tagName == 'attr' }.each { a ->
          String n = a.getAttribute('name'), android = n.startsWith('android:') ? n.substring(8) : null
          if (!seen.add(n)) drop(a, 'repeated')
          else if (android && !isKnown('attr', android)) drop(a, 'unknown to API 29')
          else if (android && a.hasAttribute('format')) { a.removeAttribute('format'); changed << f }
        }
      } else if (e.tagName == 'item' && e.parentNode.nodeName == 'style' && name.startsWith('android:') && !isKnown('attr', name.substring(8))) {
        drop(e, 'unknown to API 29')
      } else if (badRef(nodes(e.childNodes).findAll { it instanceof Text }*.nodeValue.join())) {
        drop(e, 'references a resource unknown to API 29')
      }
    }
  }
  changed.each { save(docs[it], it) }
}

// 2. Unpack the AARs (kept until deleted) and hand their jars to Maven.
def handler = session.container.lookup(ArtifactHandler, 'jar')
def jarArtifact = { String g, String a, String v, String scope, File file, String classifier = null ->
  def x = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', classifier, handler); x.file = file; x
}
def unpack = { String g, String a, String v, File aar ->
  File dir = new File(target, "aars/$g-$a-$v"), tmp = new File(dir.path + '.tmp')
  if (!dir.directory) {
    tmp.deleteDir()
    new ZipFile(aar).withCloseable { z ->
      z.entries().findAll { !it.directory }.each { e -> File o = new File(tmp, e.name); o.parentFile.mkdirs(); o.withOutputStream { it << z.getInputStream(e) } }
    }
    if (new File(tmp, 'res').directory) sanitize(new File(tmp, 'res'), false)
    if (!tmp.renameTo(dir)) throw new IOException("cannot rename $tmp")
  }
  dir
}
def jarsOf = { File dir -> [new File(dir, 'classes.jar'), *(new File(dir, 'libs').listFiles() ?: [])].findAll { it.file && it.name.endsWith('.jar') } }
Set artifacts = new LinkedHashSet(project.artifacts)
List replaced = [], added = [], aars = []
modules.each { String g, String a, String v, String packaging ->
  if (packaging == 'aar') {
    File dir = unpack(g, a, v, fetch("$g:$a:aar:$v"))
    aars << [dir: dir]
    jarsOf(dir).each { added << jarArtifact(g, a, v, 'compile', it, it.name - ~/\.jar$/) }
  } else if (packaging != 'pom') {
    def m = artifacts.find { it.groupId == g && it.artifactId == a && it.type == 'jar' && !it.classifier }
    if (m == null || newer(m.version, v) < 0) { if (m) replaced << m; added << jarArtifact(g, a, v, 'compile', fetch("$g:$a:$v")) }
    else if (m.scope == 'test') { replaced << m; added << jarArtifact(g, a, m.version, 'compile', m.file) }
  }
}
artifacts.findAll { it.type == 'aar' }.each { m ->
  jarsOf(unpack(m.groupId, m.artifactId, m.version, m.file)).each { added << jarArtifact(m.groupId, m.artifactId, m.version, m.scope, it, it.name - ~/\.jar$/) }
}
artifacts.removeAll(replaced); artifacts.addAll(added)
project.resolvedArtifacts = artifacts

// 3 (app). A fresh copy of src/main/res, sanitized on every build.
File srcRes = new File(base, 'src/main/res'), appRes = new File(target, 'app-res')
appRes.deleteDir(); appRes.mkdirs()
if (srcRes.directory) {
  srcRes.eachFileRecurse(FileType.FILES) { f -> File o = new File(appRes, rel(srcRes, f)); o.parentFile.mkdirs(); Files.copy(f.toPath(), o.toPath()) }
  sanitize(appRes, true)
}

// 4. Manifest merge: the AARs' permissions and <application> children join the app's manifest.
File srcManifest = new File(base, 'src/main/AndroidManifest.xml'), manifestFile = new File(target, 'AndroidManifest.xml')
if (!srcManifest.file) throw new IllegalStateException("missing $srcManifest")
Document manifest = parse(srcManifest)
Element root = manifest.documentElement
String pkg = root.getAttribute('package')
if (!pkg) throw new IllegalStateException("$srcManifest needs package=\"…\": it names the R class and fills \${applicationId}")
elements(manifest).each { e -> cleanAttrs(e) { log.warn("aapt 1 / API 29: AndroidManifest.xml loses <${e.tagName}> $it") } }
Element application = children(root).find { it.tagName == 'application' } ?: root.appendChild(manifest.createElement('application'))
def key = { Element e -> "$e.tagName ${e.getAttributeNS(ANDROID, 'name')}".toString() }
def merge
merge = { Element into, Element child ->
  Element same = children(into).find { key(it) == key(child) }
  if (same) children(child).each { merge(same, it) } else into.appendChild(manifest.importNode(child, true))
}
aars.each { aar ->
  File f = new File(aar.dir, 'AndroidManifest.xml')
  if (!f.file) return
  Element lib = parse(f).documentElement
  aar.pkg = lib.getAttribute('package')
  children(lib).each { c ->
    if (c.tagName in ['permission', 'uses-permission']) merge(root, c)
    else if (c.tagName == 'application') children(c).each { merge(application, it) }
  }
}
elements(manifest).each { Element e ->
  cleanAttrs(e) {}
  nodes(e.attributes).each {
    if (it.namespaceURI == TOOLS || it.value == TOOLS) e.removeAttributeNode(it)
    else if (it.value.contains('${applicationId}')) it.value = it.value.replace('${applicationId}', pkg)
  }
}
save(manifest, manifestFile)

// 5. aapt: forward @+id/ declared up front, left-most -S wins, the app's R.java gets final ids.
List resDirs = [appRes] + aars.collect { new File(it.dir, 'res') }.findAll { it.directory }
Set ids = new TreeSet()
resDirs.each { it.eachFileRecurse(FileType.FILES) { f -> if (f.name.endsWith('.xml')) (f.text =~ /@\+id\/(\w+)/).each { ids << it[1] } } }
File idsDir = new File(target, 'aapt-ids'), rDir = new File(target, 'generated-sources/r'), apk = new File(target, 'resources.ap_')
File assets = new File(base, 'src/main/assets')
idsDir.deleteDir(); new File(idsDir, 'values').mkdirs()
new File(idsDir, 'values/ids.xml').text = "<resources>\n${ids.collect { "  <item type=\"id\" name=\"$it\"/>\n" }.join()}</resources>\n"
rDir.deleteDir(); rDir.mkdirs()
List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifestFile.path,
    '-I', framework.path, '-J', rDir.path, '-F', apk.path, '--output-text-symbols', target.path] +
    (resDirs + idsDir).collectMany { ['-S', it.path] } + (assets.directory ? ['-A', assets.path] : [])
new File(target, 'aapt-command.txt').text = cmd.join(' ') + '\n'
def aaptRun = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String aaptOut = aaptRun.inputStream.text
if (aaptRun.waitFor() != 0) throw new IllegalStateException("aapt failed (command in target/aapt-command.txt):\n$aaptOut")
log.debug(aaptOut)
project.addCompileSourceRoot(rDir.path)

// 6. Library R classes from each AAR's R.txt with the final ids (0 where aapt linked nothing).
Map finalIds = [:]
new File(target, 'R.txt').eachLine { l -> def p = l.split(' '); if (p[0] == 'int' && p[1] != 'styleable') finalIds["${p[1]}/${p[2]}".toString()] = p[3] }
Map rClasses = [:].withDefault { [:].withDefault { new TreeMap() } }  // package → type → field → initializer
aars.findAll { it.pkg && new File(it.dir, 'R.txt').length() > 0 }.each { aar ->
  Map types = rClasses[aar.pkg]
  String array = null
  List raw = [], members = []
  def flush = {
    if (array == null) return
    members.each { it.id = ((raw[it.index] ?: 0L) >> 24) == 1 ? raw[it.index] : Long.decode(finalIds["attr/$it.attr".toString()] ?: '0') }
    members.sort { it.id }
    types.styleable[array] = "{ ${members.collect { String.format('0x%08x', it.id) }.join(', ')} }".toString()
    members.eachWithIndex { m, i -> types.styleable["${array}_$m.attr".toString()] = i.toString() }
  }
  new File(aar.dir, 'R.txt').eachLine { l ->
    def p = l.split(' ', 4)
    if (p.length < 4) return
    if (p[0] == 'int[]') { flush(); array = p[2]; raw = (p[3] =~ /0x\w+/).collect { Long.decode(it) }; members = [] }
    else if (p[1] == 'styleable') { if (array && p[2].startsWith(array + '_')) members << [attr: p[2].substring(array.length() + 1), index: p[3] as int] }
    else types[p[1]][p[2]] = finalIds["${p[1]}/${p[2]}".toString()] ?: '0'
  }
  flush()
}
rClasses.each { String p, Map types ->
  File out = new File(rDir, p.replace('.', '/') + '/R.java'); out.parentFile.mkdirs()
  out.withWriter('UTF-8') { w ->
    w << "package $p;\n\npublic final class R {\n"
    types.each { t, fields ->
      w << "  public static final class $t {\n"
      fields.each { n, v -> w << "    public static final ${v.startsWith('{') ? 'int[]' : 'int'} $n = $v;\n" }
      w << "  }\n"
    }
    w << "}\n"
  }
}

// 7. Robolectric's config (binary resource mode reads the apk; the assets folder may be missing).
File config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=$manifestFile.absolutePath
android_merged_resources=$srcRes.absolutePath
android_merged_assets=$assets.absolutePath
android_resource_apk=$apk.absolutePath
android_custom_package=$pkg
"""
// 8. The native stand-ins in stubs/jni, built with gcc for this machine into target/native, where
// surefire's java.library.path finds them: stubs/jni/<name>.c becomes lib<name>.so, rebuilt when the .c is newer.
File nativeDir = new File(target, 'native'); nativeDir.mkdirs()
String jdkInclude = new File(System.getProperty('java.home'), 'include').path
new File(base, 'stubs/jni').listFiles({ it.name.endsWith('.c') } as FileFilter).each { File c ->
  File so = new File(nativeDir, 'lib' + c.name.replace('.c', '.so'))
  if (so.lastModified() >= c.lastModified()) return
  def gcc = ['gcc', '-shared', '-fPIC', '-O2', "-I$jdkInclude", "-I$jdkInclude/linux", '-o', so.path, c.path]*.toString()
  def proc = gcc.execute(); String out = proc.err.text + proc.in.text
  if (proc.waitFor() != 0) throw new IllegalStateException("gcc failed for $c (apt-get install -y gcc):\n$out")
}

log.info("android: ${aars.size()} AARs, ${added.size()} jars added, ${resDirs.size() + 1} -S folders, " +
    "${rClasses.size()} library R packages, ${included.size()} sources (${excluded.size()} build.excluded entries), " +
    "${(System.currentTimeMillis() - started) / 1000} s")
