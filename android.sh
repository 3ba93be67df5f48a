#!/bin/bash
# Called by Maven before compiling: fetches the Android libraries (AARs, whose POMs Maven cannot
# follow), unpacks their classes into target/classes, and has Debian's aapt write the R classes and
# the resource apk that Robolectric loads (com/android/tools/test_config.properties).
set -e
mkdir -p target && cd target
[ -f resources.apk ] && [ -z "$(find ../src/main/res ../src/main/AndroidManifest.xml -newer resources.apk)" ] && exit 0
deps=
for c in androidx.activity:activity:1.2.4 androidx.annotation:annotation-experimental:1.0.0 \
  androidx.appcompat:appcompat:1.3.1 androidx.appcompat:appcompat-resources:1.3.1 \
  androidx.arch.core:core-runtime:2.1.0 androidx.cardview:cardview:1.0.0 \
  androidx.constraintlayout:constraintlayout:2.1.0 androidx.coordinatorlayout:coordinatorlayout:1.1.0 \
  androidx.core:core:1.5.0 androidx.cursoradapter:cursoradapter:1.0.0 androidx.customview:customview:1.0.0 \
  androidx.documentfile:documentfile:1.0.0 androidx.drawerlayout:drawerlayout:1.0.0 \
  androidx.dynamicanimation:dynamicanimation:1.0.0 androidx.fragment:fragment:1.3.6 \
  androidx.interpolator:interpolator:1.0.0 androidx.legacy:legacy-support-core-utils:1.0.0 \
  androidx.lifecycle:lifecycle-livedata:2.0.0 androidx.lifecycle:lifecycle-livedata-core:2.3.1 \
  androidx.lifecycle:lifecycle-runtime:2.3.1 androidx.lifecycle:lifecycle-viewmodel:2.3.1 \
  androidx.lifecycle:lifecycle-viewmodel-savedstate:2.3.1 androidx.loader:loader:1.0.0 \
  androidx.localbroadcastmanager:localbroadcastmanager:1.0.0 androidx.print:print:1.0.0 \
  androidx.recyclerview:recyclerview:1.1.0 androidx.savedstate:savedstate:1.1.0 \
  androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 androidx.tracing:tracing:1.0.0 \
  androidx.transition:transition:1.2.0 androidx.vectordrawable:vectordrawable:1.1.0 \
  androidx.vectordrawable:vectordrawable-animated:1.1.0 androidx.versionedparcelable:versionedparcelable:1.1.1 \
  androidx.viewpager:viewpager:1.0.0 androidx.viewpager2:viewpager2:1.0.0 \
  com.adjust.sdk:adjust-android:4.32.0 com.google.android.material:material:1.4.0 \
  com.jakewharton:butterknife:10.2.3 com.jakewharton:butterknife-runtime:10.2.3 com.qmuiteam:qmui:2.0.1 \
  androidx.test:monitor:1.8.0 androidx.test.espresso:espresso-idling-resource:3.7.0 \
  androidx.annotation:annotation:1.2.0:jar androidx.arch.core:core-common:2.1.0:jar \
  androidx.collection:collection:1.1.0:jar androidx.constraintlayout:constraintlayout-core:1.0.0:jar \
  androidx.lifecycle:lifecycle-common:2.3.1:jar com.jakewharton:butterknife-annotations:10.2.3:jar; do
  IFS=: read g a v t <<< "$c"
  deps+="<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type>
<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done
mkdir -p aar gen classes/com/android/tools
echo "<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version>
<dependencies>$deps</dependencies></project>" > aar/pom.xml
mvn -q -B -f aar/pom.xml dependency:copy-dependencies -DoutputDirectory=.
cd aar
res= pkgs=
for f in *.jar; do unzip -qo $f -d ../classes; done
for f in *.aar; do
  d=${f%.aar}; rm -rf $d; unzip -q $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d ../classes; done
  [ -s $d/R.txt ] || continue
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] || continue
  res+=" -S aar/$d/res"
  # aapt v1 rejects <id name/>, format= on android: attributes and forward @id references.
  find $d/res -name '*.xml' -path '*/values*' | xargs sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
  find $d/res -name '*.xml' -path '*/layout*' | xargs -r sed -i 's/"@id\//"@+id\//g'
done
cd ..
aapt package -f -m --auto-add-overlay -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -F resources.apk
javac -nowarn -d classes $(find gen -name R.java)
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=target/resources.apk\nandroid_custom_package=com.drataro.mch\n' \
  > classes/com/android/tools/test_config.properties
