// Stand-in for the Windows native library: settings are key=value lines in FOLDER/settings.ini.
#include <jni.h>
#include <sys/stat.h>
#include <fstream>
#include <map>
#include <string>

using namespace std;

#define NATIVE(name) Java_net_calvero_workspace_windowsagent_properties_WSPropertiesNative_##name

typedef map<string, string> Props;
static map<string, Props> folders;

static string str(JNIEnv *env, jstring s) {
	const char *chars = env->GetStringUTFChars(s, 0);
	string result(chars);
	env->ReleaseStringUTFChars(s, chars);
	return result;
}

// Section "" is before any [header].
static Props load(const string &file, const string &section) {
	Props props;
	ifstream in(file);
	string line, current;
	while (getline(in, line)) {
		size_t eq = line.find('=');
		if (line[0] == '[') current = line.substr(1, line.find(']') - 1);
		else if (eq < line.size() && current == section) props[line.substr(0, eq)] = line.substr(eq + 1);
	}
	return props;
}

static string folder(JNIEnv *env, jstring settingsPath) {
	string path = str(env, settingsPath);
	for (char &c : path) if (c == '\\') c = '/';
	return path;
}

static Props &props(const string &path) {
	if (!folders.count(path)) folders[path] = load(path + "/settings.ini", "");
	return folders[path];
}

static jstring answer(JNIEnv *env, const Props &props, jstring key, jstring defaultValue, jboolean enabled) {
	auto found = props.find(str(env, key));
	return enabled && found != props.end() ? env->NewStringUTF(found->second.c_str()) : defaultValue;
}

extern "C" {
JNIEXPORT jstring JNICALL NATIVE(getProperty)(
	JNIEnv *env, jclass, jstring settingsPath, jstring key, jstring defaultValue, jboolean enabled) {
	return answer(env, props(folder(env, settingsPath)), key, defaultValue, enabled);
}

JNIEXPORT jstring JNICALL NATIVE(getPropertyEx)(
	JNIEnv *env, jclass, jstring key, jstring defaultValue, jstring section, jboolean enabled) {
	const char *file = getenv("WS_PROPERTIES");
	return answer(env, load(file ? file : "", str(env, section)), key, defaultValue, enabled);
}

JNIEXPORT jboolean JNICALL NATIVE(setProperty)(JNIEnv *env, jclass, jstring settingsPath, jstring key, jstring value) {
	props(folder(env, settingsPath))[str(env, key)] = str(env, value);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL NATIVE(flushToDisk)(JNIEnv *env, jclass, jstring settingsPath) {
	string path = folder(env, settingsPath);
	const Props &stored = props(path);
	mkdir(path.c_str(), 0755);
	ofstream out(path + "/settings.ini");
	for (const auto &entry : stored) out << entry.first << '=' << entry.second << '\n';
	out.close();
	return !out.fail();
}
}
