#!/usr/bin/env python3
"""Recompute pom.xml's exclude list: compile src/main/java + stubs/src with javac (the real
classpath and the aapt-made R), drop every file with an error, repeat until clean, then write the
list after the <!-- keep:end --> marker in pom.xml. Entries between <!-- keep:begin --> and
<!-- keep:end --> stay excluded on purpose and are not touched.
usage: excludes.py [worktree] [--pom POM] [--target DIR]   (default: cwd, pom.xml, target).
Needs `mvn generate-sources` to have run once."""
import subprocess,re,os,sys
import argparse
ap=argparse.ArgumentParser(); ap.add_argument('worktree',nargs='?',default='.'); ap.add_argument('--pom',default='pom.xml'); ap.add_argument('--target',default='target')
a=ap.parse_args()
wt=os.path.abspath(a.worktree); POM=a.pom; TGT=os.path.abspath(os.path.join(wt,a.target))
root=wt+'/src/main/java'
os.chdir(wt)
os.makedirs(TGT,exist_ok=True); CPF=TGT+'/cp.txt'
if not os.path.exists(CPF) or os.path.getmtime(CPF)<os.path.getmtime(POM):
    subprocess.run(['mvn','-q','-B','-f',POM,'dependency:build-classpath','-Dmdep.outputFile='+CPF],check=True)
cp=open(CPF).read().strip()+':'+TGT+'/aar-classes/main'
pom=open(POM).read()
keep=set(re.findall(r'<exclude>([^<]+)</exclude>', pom.split('<!-- keep:begin -->')[1].split('<!-- keep:end -->')[0])) if '<!-- keep:begin -->' in pom else set()
roots=[root, wt+'/stubs/src', TGT+'/generated-sources/r']
allf=[]
for r in roots:
    for dp,dn,fn in os.walk(r):
        allf+= [os.path.join(dp,f) for f in fn if f.endswith('.java')]
def rel(p):
    for r in roots:
        if p.startswith(r+'/'): return os.path.relpath(p,r)
    return p
excl=set(keep)
out='/tmp/excl-out-%d'%os.getpid()
while True:
    files=[f for f in allf if rel(f) not in excl]
    open(out+'.txt','w').write('\n'.join(files))
    subprocess.run(['rm','-rf',out]); os.makedirs(out)
    p=subprocess.run(['javac','--release','17','-proc:none','-nowarn','-encoding','UTF-8','-Xmaxerrs','100000','-cp',cp,'-d',out,'@'+out+'.txt'],capture_output=True,text=True)
    errs=set()
    for line in p.stderr.splitlines():
        m=re.match(r'^(/\S+\.java):\d+: error: (.*)',line)
        if not m: continue
        f,msg=m.groups()
        if 'duplicate class' in msg and '$' not in os.path.basename(f):
            parts=msg.split('duplicate class:')[-1].strip().split('.')
            twins=[x for x in files if os.path.dirname(x)==os.path.dirname(f) and os.path.basename(x)=='$'.join(parts[-2:])+'.java']
            if twins: errs.update(twins); continue
        errs.add(f)
    print('compiled',len(files),'files; errors in',len(errs),flush=True)
    if not errs:
        if p.returncode: print(p.stderr[-4000:]); sys.exit(1)
        break
    bad=[f for f in errs if not f.startswith(root+'/')]
    if bad:
        print('errors outside src/main/java (fix these):'); print(p.stderr[-6000:]); sys.exit(1)
    excl.update(rel(f) for f in errs)
subprocess.run(['rm','-rf',out,out+'.txt'])
auto=sorted(excl-keep)
block='<excludes>\n            <!-- keep:begin -->\n'+''.join('            <exclude>%s</exclude>\n'%e for e in sorted(keep))+'            <!-- keep:end -->\n'+''.join('            <exclude>%s</exclude>\n'%e for e in auto)+'          </excludes>'
pom=re.sub(r'<excludes>.*?</excludes>',lambda m:block,pom,flags=re.S)
open(POM,'w').write(pom)
print('excluded:',len(auto),'(+',len(keep),'kept out on purpose)')
